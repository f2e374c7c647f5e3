package com.zaltatro.efile.controls.videorecord;

/**
 * View side of the recording history: told which entry was deleted.
 */
public interface VideoRecordView {
    //删除成功
    public void deleteDataSuccess(int position);
}
