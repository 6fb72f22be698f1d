/*
 * Declares a final QMUIBaseDialog subclass whose protected constructor passes a null context and
 * style 0 to the superclass.
 */
package com.zalvenor.kreplacement.dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public final class ConfirmNormalDialog extends QMUIBaseDialog {
  @Override
  public final void show() {
    throw null;
  }

  protected ConfirmNormalDialog() {
    super(null, 0);
  }
}
