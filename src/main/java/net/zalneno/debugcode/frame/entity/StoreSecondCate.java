/*
 * Second-level store category that Gson fills from ID, FIRSTID and NAME and LitePal can store.
 * firstid links it to its first-level category. The public click field starts as "up".
 */
package net.zalneno.debugcode.frame.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class StoreSecondCate extends DataSupport{
        /**
         * The JSON key ID maps to cateId rather than to a field named id.
         */
        @SerializedName("ID")
        private int cateId;

        /**
         * Holds the ID of the parent first-level category, which is how second-level entries are
         * grouped under a first category.
         */
        @SerializedName("FIRSTID")
        private int firstid;

        @SerializedName("NAME")
        private String name;

        /**
         * Public and not annotated, so Gson reads it only from a key named click; otherwise it
         * starts as "up" like StoreArea.click.
         */
        public String click = "up";

        public String getName() {
            return name;
        }

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFirstid() {
                return firstid;
            }

        public void setFirstid(int firstid) {
                this.firstid = firstid;
            }

}
