/*
 * List operations on positioned items, which the fragment's adapter implements and hands to click
 * listeners so they can read or change its data.
 */
package net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment;

import java.util.List;

public interface IFragmentAdapter<T> {
    // 设置数据
    void setData(T data, int position);

    // 添加数据
    void addData(T data);

    // 批量添加数据
    void addAllDatas(List<T> data);

    // 插入数据
    void insertData(T data, int position);

    // 删除数据
    void deleteData(int position);

    // 清理数据
    void clear();

    // 获取数据
    T getData(int position);

    int getSize();
}
