/*
 * Fills a ChangePasswordActivity's toolbar, its three password inputs and its three error labels
 * from the layout. Binding here is plain field assignment with no click listeners. unbind nulls
 * all seven fields, so none of them may be read after teardown.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is not final here because no listener captures it. findRequiredView fails with the
     * quoted field name when the layout lacks that id, so a removed or renamed id shows up at bind
     * time rather than as a null field later.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
        target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
        target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
        target.etNewPasswordAgain = finder.castView(view, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
        // The error labels are bound in the order again, new, old; each lookup is independent, so
        // this order has no effect.
        view = finder.findRequiredView(source, R.id.tv_new_password_again_error, "field 'tvNewPasswordAgainError'");
        target.tvNewPasswordAgainError = finder.castView(view, R.id.tv_new_password_again_error, "field 'tvNewPasswordAgainError'");
        view = finder.findRequiredView(source, R.id.tv_new_password_error, "field 'tvNewPasswordError'");
        target.tvNewPasswordError = finder.castView(view, R.id.tv_new_password_error, "field 'tvNewPasswordError'");
        view = finder.findRequiredView(source, R.id.tv_old_password_error, "field 'tvOldPasswordError'");
        target.tvOldPasswordError = finder.castView(view, R.id.tv_old_password_error, "field 'tvOldPasswordError'");
    }

    /**
     * Mirrors bind one for one, so a field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etNewPasswordAgain = null;
        target.tvNewPasswordAgainError = null;
        target.tvNewPasswordError = null;
        target.tvOldPasswordError = null;
    }
}
