/*
 * Holds one wheel's range and selected key as public fields; the constructor stores its four
 * arguments unchanged.
 */
package com.quadatra.widget.wheel.commonselectwheel.bean;

/**
 * 滚轮的取值范围：从 end 倒序到 start（-1 表示没有数据），key 为当前选中的值
 */
public class SelectBean {
    /* 类型，由调用方标记（年、月、天、时、分），滚轮不使用 */
    public int type;
    public int start;
    public int end;
    public String key;

    public SelectBean(int type, int start, int end, String key) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.key = key;
    }
}
