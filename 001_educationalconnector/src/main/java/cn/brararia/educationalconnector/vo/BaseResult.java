/*
 * Serializable result holder whose msg and success setters also copy their values into a string
 * map. Callers can read the outcome through the getters or as one flat map of strings.
 */
package cn.brararia.educationalconnector.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String msg;
    protected boolean success;
    /**
     * In this class only setMsg and setSuccess write here; setMap swaps the whole map and leaves
     * msg and success as they were.
     */
    protected Map<String, String> map = new HashMap<String, String>();

    public String getResult() {
        return this.msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        map.put("msg", msg);
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        map.put("success", String.valueOf(success));
        this.success = success;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
