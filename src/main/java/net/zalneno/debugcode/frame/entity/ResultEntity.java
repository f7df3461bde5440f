/*
 * Deprecated generic response envelope: an outer integer code and message wrap a DataList that has
 * its own string code, message and a typed payload reached through getDatalist().getData().
 */
package net.zalneno.debugcode.frame.entity;

@Deprecated
public class ResultEntity<T> {

    private int code;

    private String msg;

    private DataList<T> datalist;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataList<T> getDatalist() {
        return datalist;
    }

    /**
     * A non-static inner class, so each DataList belongs to an enclosing ResultEntity. Its own
     * type parameter T shadows the outer T, which makes the two independent type variables.
     */
    public class DataList<T> {

        private String code;

        private T data;

        private String msg;

        public T getData() {
            return data;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

}
