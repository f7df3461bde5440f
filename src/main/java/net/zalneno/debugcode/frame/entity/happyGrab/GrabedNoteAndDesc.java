/*
 * Wraps an int message with a list of GrabedNote entries; getters only, no setters.
 */
package net.zalneno.debugcode.frame.entity.happyGrab;

import java.util.List;

public class GrabedNoteAndDesc {
    private int message;
    private List<GrabedNote> list;

    public int getMessage() {
        return message;
    }

    public List<GrabedNote> getList() {
        return list;
    }
}
