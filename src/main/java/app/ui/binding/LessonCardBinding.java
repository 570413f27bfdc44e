/*
 * Wraps one inflated lesson card, holding its card root, status image and three text views so
 * callers can fill them without repeated lookups. Both inflate overloads end in bind, which can
 * also be handed an already inflated view. bind resolves every child by ID before the private
 * constructor runs, so any instance has all four children present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class LessonCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final CustomTextView tvNumberQuestion;

    @NonNull
    public final CustomTextView tvResult;

    @NonNull
    public final CustomTextView tvTestName;

    private LessonCardBinding(@NonNull CardView rootView, @NonNull ImageView imgStatus,
            @NonNull CustomTextView tvNumberQuestion, @NonNull CustomTextView tvResult,
            @NonNull CustomTextView tvTestName) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.tvNumberQuestion = tvNumberQuestion;
        this.tvResult = tvResult;
        this.tvTestName = tvTestName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters;
        // attaching is done separately by addView when asked, and the result goes through bind
        // like any other root.
        View root = inflater.inflate(R.layout.item_lesson_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the first child not found, checked in the order status image, question
        // count, result, test name.
        missingId: {
            id = R.id.img_status;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.tv_number_question;
            CustomTextView tvNumberQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberQuestion == null) {
                break missingId;
            }

            id = R.id.tv_result;
            CustomTextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_test_name;
            CustomTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
            if (tvTestName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CardView.
            return new LessonCardBinding((CardView) rootView, imgStatus, tvNumberQuestion, tvResult,
                    tvTestName);
        }
        // Turns the numeric ID into its resource name so the message names the missing view rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
