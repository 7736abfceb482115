/*
 * Wraps the fragment_ask_a_question layout in a binding whose only view is its root
 * ConstraintLayout. inflate builds the view tree and passes it to bind, which casts and wraps it,
 * and getRoot returns it.
 */
package br.com.talbetra.questionsanswers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.questionsanswers.R;

public final class FragmentAskAQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    private FragmentAskAQuestionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootConstraintLayout) {
        this.rootView = rootView;
        // Both fields end up holding the same object, because bind passes the root view for each.
        this.rootConstraintLayout = rootConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAskAQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAskAQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching false lets the parent supply layout params. Attaching
        // happens only through addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ask_a_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAskAQuestionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

        return new FragmentAskAQuestionBinding((ConstraintLayout) rootView, rootConstraintLayout);
    }
}
