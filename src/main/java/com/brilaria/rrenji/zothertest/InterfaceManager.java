/*
 * Returns an InterfaceRequest bound to the callback: InterfaceRequestImpl when constonts.select
 * equals A, otherwise InterfaceRequestImpl2.
 */
package com.brilaria.rrenji.zothertest;

/**
 * 描    述：设置提供数据源 type
 */
public class InterfaceManager {
    public static  <T> InterfaceRequest getInterface(InterfaceCallback<T> interfaceCallback){
        if (constonts.select.equals(constonts.A)){
            return new InterfaceRequestImpl(interfaceCallback);
        }else {
            return new InterfaceRequestImpl2(interfaceCallback);
        }
    }
}
