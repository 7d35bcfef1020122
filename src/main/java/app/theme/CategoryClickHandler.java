/*
 * A coroutine body, in the form Kotlin gives a suspend lambda, that starts loading the themes of
 * the fragment's category argument. create copies the body with a new continuation, and invoke
 * builds that copy and runs its invokeSuspend once. invokeSuspend launches loadCategoryThemes in
 * the view model's scope on the default dispatcher. The body never suspends, so it returns Unit
 * straight away while the load runs as its own job.
 */
package app.theme;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.theme.category.LoadCategoryThemesContinuationKt;
import app.theme.category.ThemeCategoryState;

import com.norletor.privarix.data.model.Category;
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.ResultKt;

public final class CategoryClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeCategoryWithSelectBackgroundFragment fragment;

    /**
     * Keeps the fragment whose category argument and view model the body reads; the continuation
     * is null when the body is only built and not yet started.
     */
    public CategoryClickHandler(ThemeCategoryWithSelectBackgroundFragment themeCategoryWithSelectBackgroundFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = themeCategoryWithSelectBackgroundFragment;
    }

    /** The body as its Kotlin callers build it, before it is started. */
    public CategoryClickHandler(ThemeCategoryWithSelectBackgroundFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CategoryClickHandler(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is not kept, because the body reads only the fragment.
        CategoryClickHandler categoryClickHandler = (CategoryClickHandler) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        categoryClickHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(obj);
        ThemeCategoryWithSelectBackgroundFragment themeFragment = this.fragment;
        Category category = themeFragment.getCategoryArg();
        // With no category argument, nothing is launched and the body just returns Unit.
        if (category != null) {
            ThemeCategoryState viewModel = themeFragment.getViewModel();
            // The load is launched in the view model's scope, so it is tied to the view model and
            // not to this body. It runs on the default dispatcher, off the main thread.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadCategoryThemesContinuationKt.loadCategoryThemes(viewModel, category, (kotlin.coroutines.Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}
