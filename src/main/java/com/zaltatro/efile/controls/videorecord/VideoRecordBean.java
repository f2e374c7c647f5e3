package com.zaltatro.efile.controls.videorecord;

/**
 * An entry of the recording history list. The profile screen only keeps such a list; no entry
 * data is read yet.
 */
public class VideoRecordBean {
}
