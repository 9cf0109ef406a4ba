/*
 * Drives each chooser of the wheel library under Robolectric as a user would and checks what it
 * hands back through its listener, which writes into a one-slot array. reminderDialog chains four
 * reminder dialogs, each started from the bean the previous one returned, covering toggling, the
 * fallback cell, several cells, clearing and the custom hour wheel. The other tests pick a repeat
 * end date, drag the every-N-days wheel with touch events, set the every-N-months wheel, and
 * toggle week days on a cloned bean.
 */
package com.quadatra.widget.wheel.commonselectwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.GridView;

import com.quadatra.widget.R;
import com.quadatra.widget.wheel.commonselectwheel.repeatBean.RepeatBean;
import com.quadatra.widget.wheel.commonselectwheel.repeatBean.WeekBean;
import com.quadatra.widget.wheel.commonselectwheel.repeatview.ChouseRepeatTimeView;
import com.quadatra.widget.wheel.commonselectwheel.repeatview.DayView;
import com.quadatra.widget.wheel.commonselectwheel.repeatview.MonthView;
import com.quadatra.widget.wheel.commonselectwheel.repeatview.WeekView;
import com.quadatra.widget.wheel.commonselectwheel.tipbean.TipBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The README example: opens each chooser of the wheel library, makes a choice and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelExampleTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * Shared by the four dialogs in reminderDialog: each later dialog is built from the bean the
     * one before it returned through this slot.
     */
    private final TipBean[] tip = new TipBean[1];
    private final String[] got = new String[1];

    @Test
    public void reminderDialog() {
        assertEquals("请选择", new TipBean().getShowText());
        SelectTipDialong dialog = new SelectTipDialong(ctx, "提醒", null);
        dialog.setOnClickListener(b -> tip[0] = b);
        dialog.show();
        GridView grid = dialog.findViewById(R.id.view_select_tip_grid_view);
        // The arguments are view, position and id; a null view is passed and the position is
        // repeated as the id.
        grid.performItemClick(null, 2, 2);           // 提前5分钟 on
        grid.performItemClick(null, 2, 2);           // off again: 正点提醒 is the fallback
        grid.performItemClick(null, 1, 1);           // the only cell on stays on
        dialog.findViewById(R.id.view_select_tip_tv_ok).performClick();
        System.out.println("reminder: " + tip[0].getShowText());
        assertEquals("正点提醒", tip[0].getShowText());

        // Starts from the last result, where only cell 1 is on, so turning cell 5 on leaves two
        // cells on.
        dialog = new SelectTipDialong(ctx, "提醒", tip[0]);
        dialog.setOnClickListener(b -> tip[0] = b);
        grid = dialog.findViewById(R.id.view_select_tip_grid_view);
        grid.performItemClick(null, 5, 5);
        assertEquals("正点提醒", tip[0].getShowText());  // the caller's bean changes only on OK
        dialog.findViewById(R.id.view_select_tip_tv_ok).performClick();
        assertEquals("多次提醒", tip[0].getShowText());  // cells 1 and 5

        // Starts from the two-cell bean of the previous dialog, so clicking cell 0 has to switch
        // off both cells 1 and 5.
        dialog = new SelectTipDialong(ctx, "提醒", tip[0]);
        dialog.setOnClickListener(b -> tip[0] = b);
        grid = dialog.findViewById(R.id.view_select_tip_grid_view);
        grid.performItemClick(null, 0, 0);           // 不提醒 clears the others
        dialog.findViewById(R.id.view_select_tip_tv_ok).performClick();
        assertEquals(Arrays.asList(0, 1), tip[0].getTipDescBeanListCheckedSizeAndPosition()); // [cell 0, count 1]
        assertEquals("不提醒", tip[0].getShowText());

        dialog = new SelectTipDialong(ctx, "提醒", tip[0]);
        dialog.setOnClickListener(b -> tip[0] = b);
        grid = dialog.findViewById(R.id.view_select_tip_grid_view);
        grid.performItemClick(null, 8, 8);           // 自定义: 2 hours
        WheelView hour = dialog.findViewById(R.id.view_select_custom_wheel_dialog_item_wheel_hour);
        hour.setCurrentItem(21);                     // "23".."0": index 21 is "2"
        // The custom panel's OK writes the wheel's hour into cell 8, and only then does the grid's
        // OK hand the bean back. By the comment above, index 21 of a list running from 23 down to
        // 0 is 23 − 21 = 2 hours; with 0 minutes that gives 2 × 60 = 120.
        dialog.findViewById(R.id.view_select_custom_tv_ok).performClick();
        dialog.findViewById(R.id.view_select_tip_tv_ok).performClick();
        System.out.println("reminder: " + tip[0].getShowText() + ", " + tip[0].tipDescBeanList.get(8).minute + " min");
        assertEquals("提前2时0分", tip[0].getShowText());
        assertEquals(120, tip[0].tipDescBeanList.get(8).minute);
    }

    @Test
    public void repeatEndDate() {
        RepeatBean.RepeatTime[] out = new RepeatBean.RepeatTime[1];
        ChouseRepeatTimeView view = new ChouseRepeatTimeView(ctx, null);
        view.setOnCheckListener((rt, ok) -> out[0] = rt);
        ((WheelView) view.findViewById(R.id.view_chouse_repeat_time_wheel_year)).setCurrentItem(0);
        // The asserts below show that index 0 of the year wheel gives the current year plus 50,
        // and that the untouched month wheel gives the current month.
        view.findViewById(R.id.view_chouse_repeat_time_tv_ok).performClick();
        System.out.println("repeat end: " + Arrays.toString(out[0].resultArray));
        assertEquals(String.valueOf(DateUtil.getYear() + 50), out[0].resultArray[0]);
        assertEquals(String.valueOf(DateUtil.getMonth()), out[0].resultArray[1]);
        assertEquals(0, out[0].checkPositionRepeatTimeView);
    }

    @Test
    public void everyNDaysByDragAndEveryNMonths() {
        DayView dayView = new DayView(ctx, null);
        dayView.setOnCheckListener(d -> got[0] = d);
        WheelView wheel = dayView.findViewById(R.id.view_day_wheel_view);
        // Item height: 40sp converted to pixels and truncated to a whole pixel, so 2.25 × h is two
        // items plus a quarter of one.
        float h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, ctx.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();        // drag down by 2.25 items, then rest: wheel settles 2 items up
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Both MOVE events report the same point, the second 900 ms after the first, so the finger
        // rests before UP and the release carries almost no fling speed.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10 + 2.25f * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 10 + 2.25f * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10 + 2.25f * h, 0));
        // Moves the main looper's clock on 2 s so that the wheel's settle scroll can run and the
        // listener can be called before got[0] is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("every N days: " + got[0]);
        assertEquals("3", got[0]);

        // Built with "3"; the assert below shows that choosing item 0 of its wheel reports "11".
        MonthView monthView = new MonthView(ctx, "3");
        monthView.setOnCheckListener(m -> got[0] = m);
        ((WheelView) monthView.findViewById(R.id.view_month_wheel_view)).setCurrentItem(0);
        System.out.println("every N months: " + got[0]);
        assertEquals("11", got[0]);
    }

    @Test
    public void weekKeepsOneDayOn() {
        // Only 周一 is on at the start; weekPositionList holds 1 for it, and the final assert shows
        // 周日 as 0.
        RepeatBean.Week week = new RepeatBean.Week();
        week.weekBeanList = new ArrayList<>();
        for (String d : new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}) {
            week.weekBeanList.add(new WeekBean(d, d.equals("周一")));
        }
        week.weekPositionList = new ArrayList<>(Arrays.asList(1));
        RepeatBean.Week[] out = new RepeatBean.Week[1];
        RepeatBean.Week copy = week.clone();          // edited on a copy, as the repeat choosers are
        WeekView view = new WeekView(ctx, copy);
        view.setOnCheckListener(w -> out[0] = w);
        GridView grid = view.findViewById(R.id.view_week_grid_view);
        grid.performItemClick(null, 0, 0);           // the only day on stays on
        // The refused click is checked on the copy the view edits, not on what the listener
        // received.
        assertTrue(copy.weekBeanList.get(0).isChecked);
        grid.performItemClick(null, 6, 6);           // 周日 on
        // With 周日 on, 周一 may now go off, so the listener's last result holds only 周日, as position
        // 0.
        grid.performItemClick(null, 0, 0);           // 周一 off
        System.out.println("week: " + out[0].weekPositionList);
        assertEquals(Arrays.asList(0), out[0].weekPositionList);
        assertEquals(Arrays.asList(1), week.weekPositionList); // the original keeps its days
        assertTrue(week.weekBeanList.get(0).isChecked);
    }
}
