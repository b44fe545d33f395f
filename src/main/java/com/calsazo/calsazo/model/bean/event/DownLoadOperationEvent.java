package com.calsazo.calsazo.model.bean.event;

/**
 * Description: Download status to other Fragments
 */

public class DownLoadOperationEvent extends BaseEvent {

    public boolean isEdit=false;

    /**
     * Kept as a string, so compare with equals, not ==; "0" is the default and is not among the
     * listed codes.
     */
    public String type = "0";//"1":全选,"2":删除,"3":取消
}
