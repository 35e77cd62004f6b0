package com.rensarix.ysyp.util.widget.bottomdialog;

/**
 * 底部弹出框明细
 */
public class Item {
}
