/*
 * Single-method callback, usable as a lambda, receiving the clicked Item.
 */
package com.rensarix.ysyp.util.widget.bottomdialog;

/**
 * 底部弹出框明细点击事件
 */
public interface OnItemClickListener {

    void click(Item item);
}
