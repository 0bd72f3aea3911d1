/*
 * Connects an AuthenticationJudgeAndCoachFragment to the views under a root view. The constructor
 * looks up each view by id, stores it in the fragment's fields, and attaches debounced click
 * listeners or a text watcher that call back into fragment methods. It also loads a default hint
 * string. The binding keeps its own reference to every view that received a listener so unbind can
 * detach it. unbind clears the fragment's view fields and those listeners, and it can succeed only
 * once per binding.
 */
package net.renleria.account.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AuthenticationJudgeAndCoachFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    public AuthenticationJudgeAndCoachFragment target;

    /**
     * Kept only so unbind can remove this view's click listener. The other View fields below
     * follow the same pattern for their own views.
     */
    public View locationEditTextView;

    public View levelEditTextView;

    public View issueByEditTextView;

    /**
     * Kept so unbind can remove this exact watcher instance, because removal matches the object
     * that was added, not a new one.
     */
    public TextWatcher issueByEditTextWatcher;

    public View submitView;

    public View authView;

    public View gradeView;

    public View authExpView;

    public View gradeExpView;

    @UiThread
    public AuthenticationJudgeAndCoachFragment_ViewBinding(final AuthenticationJudgeAndCoachFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The description string names
        // the affected field and handler in that error message.
        view = Utils.findRequiredView(source, R.id.auth_judge_and_coach_location_edit_text, "field 'mAuthLocationEditText' and method 'onLocationItemClick'");
        // castView checks that the found view is a TextView and fails with the description if it
        // is not, so the layout must use a TextView or subclass here.
        target.mAuthLocationEditText = Utils.castView(view, R.id.auth_judge_and_coach_location_edit_text, "field 'mAuthLocationEditText'", TextView.class);
        locationEditTextView = view;
        // The debouncing listener drops repeat taps that arrive before the previous click is
        // handled, so onLocationItemClick is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationItemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_judge_and_coach_level_edit_text, "field 'mAuthLevelEditText' and method 'onLevelItemClick'");
        target.mAuthLevelEditText = Utils.castView(view, R.id.auth_judge_and_coach_level_edit_text, "field 'mAuthLevelEditText'", TextView.class);
        levelEditTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLevelItemClick();
            }
        });
        // Unlike the two fields above, this one is cast to EditText and reacts to typing rather
        // than clicks.
        view = Utils.findRequiredView(source, R.id.auth_judge_and_coach_issue_by_edit_text, "field 'mAuthIssueByEditText' and method 'onIssueEditTextChanged'");
        target.mAuthIssueByEditText = Utils.castView(view, R.id.auth_judge_and_coach_issue_by_edit_text, "field 'mAuthIssueByEditText'", EditText.class);
        issueByEditTextView = view;
        // Only onTextChanged forwards, and it passes no text or range. The fragment therefore has
        // to read the field itself on every keystroke, including deletions.
        issueByEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onIssueEditTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(issueByEditTextWatcher);
        target.mAddImageDescText = Utils.findRequiredViewAsType(source, R.id.authentication_image_container_desc, "field 'mAddImageDescText'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.authentication_ll_tip, "field 'llTip'", LinearLayout.class);
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.waterMarkImage = Utils.findRequiredView(source, R.id.auth_judge_and_coach_watermark_img, "field 'waterMarkImage'");
        target.mAddImageGridView = Utils.findRequiredViewAsType(source, R.id.authentication_add_image_grid_view, "field 'mAddImageGridView'", GridView.class);
        // The submit control goes through the same lookup, cast and debounced-click steps as the
        // location and level fields.
        view = Utils.findRequiredView(source, R.id.authentication_image_container_submit, "field 'mSubmitView' and method 'onSubmitBtnClick'");
        target.mSubmitView = Utils.castView(view, R.id.authentication_image_container_submit, "field 'mSubmitView'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitBtnClick();
            }
        });
        target.llNewUpload = Utils.findRequiredViewAsType(source, R.id.auth_judge_ll_new_upload, "field 'llNewUpload'", LinearLayout.class);
        // Each image and its explanation image below gets its own debounced handler, stored in its
        // own binding field for unbind.
        view = Utils.findRequiredView(source, R.id.auth_judge_iv_auth, "field 'ivAuth' and method 'onAuthClick'");
        target.ivAuth = Utils.castView(view, R.id.auth_judge_iv_auth, "field 'ivAuth'", ImageView.class);
        authView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAuthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_judge_iv_grade, "field 'ivGrade' and method 'onGradeClick'");
        target.ivGrade = Utils.castView(view, R.id.auth_judge_iv_grade, "field 'ivGrade'", ImageView.class);
        gradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_judge_iv_auth_exp, "field 'ivAuthExp' and method 'onAuthExpClick'");
        target.ivAuthExp = Utils.castView(view, R.id.auth_judge_iv_auth_exp, "field 'ivAuthExp'", ImageView.class);
        authExpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAuthExpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_judge_iv_grade_exp, "field 'ivGradeExp' and method 'onGradeExpClick'");
        target.ivGradeExp = Utils.castView(view, R.id.auth_judge_iv_grade_exp, "field 'ivGradeExp'", ImageView.class);
        gradeExpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeExpClick();
            }
        });
        // These text fields get no listeners, so the binding keeps no extra reference to them.
        target.tvNewTip = Utils.findRequiredViewAsType(source, R.id.auth_judge_tv_new_tip, "field 'tvNewTip'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.auth_judge_tv_auth, "field 'tvAuth'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.auth_judge_tv_grade, "field 'tvGrade'", TextView.class);
        target.tvAuthExp = Utils.findRequiredViewAsType(source, R.id.auth_judge_tv_auth_exp, "field 'tvAuthExp'", TextView.class);
        target.tvGradeExp = Utils.findRequiredViewAsType(source, R.id.auth_judge_tv_grade_exp, "field 'tvGradeExp'", TextView.class);

        // The hint comes from source's context resources, so it follows that context's current
        // configuration, such as locale.
        Context context = source.getContext();
        target.mDefaultChooseText = context.getResources().getString(R.string.renleria_authentication_choose_hint_text);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled below.
        AuthenticationJudgeAndCoachFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call fails at the check above instead of
        // clearing things twice.
        this.target = null;

        target.mAuthLocationEditText = null;
        target.mAuthLevelEditText = null;
        target.mAuthIssueByEditText = null;
        target.mAddImageDescText = null;
        target.llTip = null;
        target.waterMarkImage = null;
        target.mAddImageGridView = null;
        target.mSubmitView = null;
        target.llNewUpload = null;
        target.ivAuth = null;
        target.ivGrade = null;
        target.ivAuthExp = null;
        target.ivGradeExp = null;
        target.tvNewTip = null;
        target.tvAuth = null;
        target.tvGrade = null;
        target.tvAuthExp = null;
        target.tvGradeExp = null;

        // Each listener is removed before its reference is dropped. A view that outlives the
        // binding then stops calling into the fragment.
        locationEditTextView.setOnClickListener(null);
        locationEditTextView = null;
        levelEditTextView.setOnClickListener(null);
        levelEditTextView = null;
        ((TextView) issueByEditTextView).removeTextChangedListener(issueByEditTextWatcher);
        issueByEditTextWatcher = null;
        issueByEditTextView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        authView.setOnClickListener(null);
        authView = null;
        gradeView.setOnClickListener(null);
        gradeView = null;
        authExpView.setOnClickListener(null);
        authExpView = null;
        gradeExpView.setOnClickListener(null);
        gradeExpView = null;
    }
}
