/*
 * Click callback that carries both the item position and which menu was chosen.
 */
package com.ixnevia.interfaces;

public interface MyMultiListener {
    void click(int position, int menu);
}
