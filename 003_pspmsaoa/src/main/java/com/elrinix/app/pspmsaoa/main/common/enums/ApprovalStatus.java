/*
 * Fixed approval states, each pairing an `Integer` code with a text description. A lazily built
 * static map lets callers turn a code back into its description. The setters change the shared
 * enum constant itself, and a map that has already been built keeps the old values.
 */
package com.elrinix.app.pspmsaoa.main.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum ApprovalStatus {
    WAIT(0,"待审批"),
    PASS(1,"审批通过"),
    /**
     * Codes are -1, 0 and 1 and must stay distinct, or the map below keeps only the last
     * description for a repeated code.
     */
    REFUSE(-1,"未通过");
    
    private Integer code;
    
    private String description;
    
    private ApprovalStatus(Integer code,String description){
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private static Map<Integer,String> approvalStatusMap;
    
    /**
     * Builds the code-to-description map on first call under the class lock, then returns that
     * same mutable instance on every later call.
     */
    public static synchronized Map<Integer,String> approvalStatusMap(){
        if(approvalStatusMap == null){
            approvalStatusMap = new HashMap<Integer, String>();
            for(ApprovalStatus approvalStatus : ApprovalStatus.values()){
                approvalStatusMap.put(approvalStatus.getCode(), approvalStatus.getDescription());
            }
        }
        return approvalStatusMap;
    }
}
