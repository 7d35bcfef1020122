package app.theme;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.Dispatchers;
import app.theme.category.LoadCategoryThemesContinuation;
import app.theme.category.ThemeCategoryState;

import com.norletor.privarix.data.model.Category;
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment;

import continuations.Continuation2;

import core.Unit;

import functions.SuspendBlock;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import reflect.KPropertyReference;

import results.ResultHelper;

/**
 * Starts a theme load for the fragment's selected category on the view model's scope.
 */
public final class CategoryClickHandler extends SuspendLambda implements SuspendBlock {
    public final ThemeCategoryWithSelectBackgroundFragment fragment;

    public CategoryClickHandler(ThemeCategoryWithSelectBackgroundFragment themeCategoryWithSelectBackgroundFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = themeCategoryWithSelectBackgroundFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new CategoryClickHandler(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        CategoryClickHandler categoryClickHandler = (CategoryClickHandler) create((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // Runs the body once on a fresh instance; it does not suspend.
        categoryClickHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        ThemeCategoryWithSelectBackgroundFragment themeFragment = this.fragment;
        KPropertyReference property = ThemeCategoryWithSelectBackgroundFragment.delegatedProperties[0];
        // The category comes from the fragment's delegated property and may be null.
        Category category = (Category) themeFragment.categoryDelegate.getValue(themeFragment, property);
        // With no category, nothing is launched.
        if (category != null) {
            ThemeCategoryState viewModel = (ThemeCategoryState) themeFragment.viewModelLazy.getValue();
            // Launched on viewModelScope, so the load outlives this block and is cancelled when
            // the view model is cleared.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.Default, null, new LoadCategoryThemesContinuation(viewModel, category, null), 2);
        }
        return Unit.INSTANCE;
    }
}
