/*
 * Declares an empty class with no fields or methods.
 */
package com.brilaria.rrenji.admin.constants;

public class MapContants {
}
