/*
 * Builds a dialog from dialog_customer_qr_code in the MessageDialogStyle theme and stores the
 * handler it is given as a Function0 callback. The constructor inflates the layout and checks six
 * views by id in nested order. Only when all six are found does it set the root as a full-size
 * content view and wire the close and confirm buttons. If any view is missing, the constructor
 * throws and no dialog is created.
 */
package com.zalvenor.kreplacement.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.views.QMUIAspectRatioRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalvenor.kreplacement.R;

import kotlin.jvm.functions.Function0;
import app.ui.callbacks.UserFragmentActionHandler;
import privacy.dialog.CustomerQrDialogClickListener;
import app.filemanager.ThrottledClicks;

public final class CustomerQRCodeDialog extends QMUIBaseDialog {
  /**
   * Assigned from a UserFragmentActionHandler argument, so that type has to implement Function0
   * for this assignment to compile.
   */
  public final Function0 callback;

  public CustomerQRCodeDialog(Context context, UserFragmentActionHandler callback) {
    super(context, R.style.MessageDialogStyle);
    this.callback = callback;
    View view = getLayoutInflater().inflate(R.layout.dialog_customer_qr_code, (ViewGroup) null,
        false);
    // The nested checks leave id on the first view found missing, and the throw below reports it.
    // The QR image, the privacy container and both texts are checked but not kept.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(view, R.id.btn_close);
      if (btnClose != null) {
        id = R.id.btn_sure;
        QMUIRoundButton btnSure = ViewBindings.findChildViewById(view, R.id.btn_sure);
        if (btnSure != null) {
          id = R.id.image_qr_code;
          QMUIAspectRatioRadiusImageView imageQrCode = ViewBindings.findChildViewById(view, R.id.image_qr_code);
          if (imageQrCode != null) {
            id = R.id.privacy_container;
            ShapeConstraintLayout privacyContainer = ViewBindings.findChildViewById(view, R.id.privacy_container);
            if (privacyContainer != null) {
              id = R.id.text_customer;
              AppCompatTextView textCustomer = ViewBindings.findChildViewById(view, R.id.text_customer);
              if (textCustomer != null) {
                id = R.id.text_save_hint;
                AppCompatTextView textSaveHint = ViewBindings.findChildViewById(view, R.id.text_save_hint);
                if (textSaveHint != null) {

                  setContentView((ConstraintLayout) view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                  // Both buttons get the same listener class with this dialog; the only difference
                  // is the integer, 0 for close and 1 for confirm.
                  ThrottledClicks.setOnClick(btnClose, new CustomerQrDialogClickListener(this, 0));
                  ThrottledClicks.setOnClick(btnSure, new CustomerQrDialogClickListener(this, 1));

                  return;
                }
              }
            }
          }
        }
      }
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
