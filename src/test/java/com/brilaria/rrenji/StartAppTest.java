package com.brilaria.rrenji;

/** The README's start as a test: launcher → permissions → welcome pages → main screen with its four tabs. */
public class StartAppTest extends StartApp {
}
