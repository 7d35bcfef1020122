/*
 * A coroutine body that redraws the theme list for the fragment's category. On each run it reads
 * the view model's themesByCategory map and picks the list for the category argument, or an empty
 * list if there is none. It shows the empty view only when that list is empty, then rebuilds the
 * Epoxy list's models with 8 dp spacing. The Map handed to invoke is only passed to create and is
 * not kept; the body rereads the map from the view model.
 */
package app.theme;

import android.view.View;

import app.theme.category.ThemeCategoryState;

import kotlin.collections.EmptyList;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.data.model.Category;
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.binding.FragmentThemeBinding;

import success.EpoxyModelsBuilder;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.ResultKt;

public final class CategoryListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeCategoryWithSelectBackgroundFragment fragment;

    public CategoryListCollector(ThemeCategoryWithSelectBackgroundFragment themeCategoryWithSelectBackgroundFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = themeCategoryWithSelectBackgroundFragment;
    }

    /** The body as its Kotlin callers build it, before it is started. */
    public CategoryListCollector(ThemeCategoryWithSelectBackgroundFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CategoryListCollector(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map map = (Map) obj;
        CategoryListCollector categoryListCollector = (CategoryListCollector) create(map, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        categoryListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ThemeCategoryWithSelectBackgroundFragment themeFragment = this.fragment;
        // Reads the state's current value and not the invoke argument.
        Map themesByCategory = (Map) themeFragment.getViewModel().themesByCategory.getValue();
        List list = (List) themesByCategory.get(themeFragment.getCategoryArg());
        // Example: a map with no entry for this category gives null here, so the empty list is
        // used, the empty view is shown and no theme models are built.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Each view step checks the binding and its view for null, and skips that step when either
        // is missing.
        FragmentThemeBinding binding = (FragmentThemeBinding) themeFragment.getBinding();
        if (binding != null) {
            View emptyView = binding.emptyView;
            if (emptyView != null) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the empty view appears only when the
                // list has no items.
                emptyView.setVisibility(!list.isEmpty() ? 8 : 0);
            }
        }
        FragmentThemeBinding themeBinding = (FragmentThemeBinding) themeFragment.getBinding();
        if (themeBinding != null) {
            EpoxyRecyclerView epoxyRecyclerView = themeBinding.themeList;
            if (epoxyRecyclerView != null) {
                epoxyRecyclerView.setItemSpacingDp(8);
                // withModels is given a builder holding this list and the fragment, so the shown
                // models come from the list read above.
                epoxyRecyclerView.withModels(new EpoxyModelsBuilder(4, list, themeFragment));
            }
        }
        return Unit.INSTANCE;
    }
}
