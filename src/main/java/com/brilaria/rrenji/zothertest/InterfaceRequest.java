/*
 * Request contract taking an id and a class, shared by both implementations InterfaceManager
 * chooses.
 */
package com.brilaria.rrenji.zothertest;

/**
 * 描    述：接口请求
 */
public interface InterfaceRequest {
    void request(String id , Class type);
}
