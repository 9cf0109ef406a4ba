/*
 * InterfaceRequest used when constonts.select differs from A; it keeps the callback it is built
 * with.
 */
package com.brilaria.rrenji.zothertest;

public class InterfaceRequestImpl2 implements InterfaceRequest {
	
	private InterfaceCallback interfaceCallback;
	public <T> InterfaceRequestImpl2(InterfaceCallback<T> interfaceCallback) {
		this.interfaceCallback = interfaceCallback;
	}
	@Override
	public void request(String id , Class clazz ) {
	}
}
