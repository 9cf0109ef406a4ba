/*
 * Callback reporting progress against a total and whether the work is done.
 */
package com.brilaria.rrenji.zother.gallery.progressglide;

public interface ProgressListener {
    public void progress(long progress, long total, boolean done);
}
