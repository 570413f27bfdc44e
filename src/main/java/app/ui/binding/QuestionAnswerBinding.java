/*
 * Holds references to one question row built from the item_question_answer layout: a LinearLayout
 * root, the question number text and four option texts labelled A to D. Both inflate overloads end
 * in bind, and bind may also be called on a view inflated elsewhere. In every path bind checks
 * that all five children exist before the private constructor runs, so each public field is
 * non-null once an instance exists. Callers read the fields directly and use getRoot to place the
 * row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class QuestionAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView tvOptionA;

    @NonNull
    public final CustomTextView tvOptionB;

    @NonNull
    public final CustomTextView tvOptionC;

    @NonNull
    public final CustomTextView tvOptionD;

    @NonNull
    public final CustomTextView tvQuestionNumber;

    private QuestionAnswerBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView tvOptionA, @NonNull CustomTextView tvOptionB,
            @NonNull CustomTextView tvOptionC, @NonNull CustomTextView tvOptionD,
            @NonNull CustomTextView tvQuestionNumber) {
        this.rootView = rootView;
        this.tvOptionA = tvOptionA;
        this.tvOptionB = tvOptionB;
        this.tvOptionC = tvOptionC;
        this.tvOptionD = tvOptionD;
        this.tvQuestionNumber = tvQuestionNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attaching under this method's
        // control, while a non-null parent still lets inflation build matching layout parameters.
        View root = inflater.inflate(R.layout.item_question_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionAnswerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order A, B, C, D, question number; the first missing one breaks out
        // with id still set to its ID, so only that one is reported even if later ones are missing
        // too.
        missingId: {
            id = R.id.tv_option_a;
            CustomTextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionA == null) {
                break missingId;
            }

            id = R.id.tv_option_b;
            CustomTextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionB == null) {
                break missingId;
            }

            id = R.id.tv_option_c;
            CustomTextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionC == null) {
                break missingId;
            }

            id = R.id.tv_option_d;
            CustomTextView tvOptionD = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionD == null) {
                break missingId;
            }

            id = R.id.tv_question_number;
            CustomTextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionNumber == null) {
                break missingId;
            }

            // The cast means the layout's root element has to be a LinearLayout; any other root
            // type fails here with a ClassCastException.
            return new QuestionAnswerBinding((LinearLayout) rootView, tvOptionA, tvOptionB,
                    tvOptionC, tvOptionD, tvQuestionNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break above, so the exception always names a required child that
        // the lookup did not find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
