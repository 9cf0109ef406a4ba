/*
 * InterfaceRequest used when constonts.select equals A; it keeps the callback it is built with.
 */
package com.brilaria.rrenji.zothertest;

public class InterfaceRequestImpl implements InterfaceRequest {
	
	private InterfaceCallback interfaceCallback;
	public <T> InterfaceRequestImpl(InterfaceCallback<T> interfaceCallback) {
		this.interfaceCallback = interfaceCallback;
	}
	@Override
	public void request(String id , Class clazz ) {
	}
}
