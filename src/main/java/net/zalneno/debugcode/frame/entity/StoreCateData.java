/*
 * Gson container for one category response: the firstCate array maps to listFirstCate and the
 * secondCate array maps to listSecondCate.
 */
package net.zalneno.debugcode.frame.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreCateData {
    @SerializedName("firstCate")
   public List<StoreFirstCate> listFirstCate;
    @SerializedName("secondCate")
    public  List<StoreSecondCate> listSecondCate;
}
