/*
 * Composable helpers that get a ViewModel of type VM from a ViewModelStoreOwner and build it with
 * a caller-supplied lambda the first time it is requested. Each helper wraps the lambda in a
 * factory remembered per key, uses the owner's default creation extras when it has them, and then
 * delegates to viewModel(). The first overload reads the owner from LocalViewModelStoreOwner, and
 * the second takes it as an argument.
 */
package com.raltetia.core.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> injectedViewModel(
    key: String? = null,
    crossinline viewModelInstanceCreator: () -> VM,
): VM {
    // The factory is remembered by key only, so a new lambda passed on recomposition with the same
    // key is ignored, and the lambda runs only when the store holds no ViewModel for this key.
    val vmFactory = remember(key) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked, so the lambda's VM is returned whatever modelClass is
                // requested.
                return viewModelInstanceCreator() as T
            }
        }
    }
    val owner = LocalViewModelStoreOwner.current
    // Fails at once when the composition provides no owner.
    owner ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else CreationExtras.Empty

    // With a null key the store keys the ViewModel by its class, so two calls for the same VM in
    // one owner share one instance.
    return viewModel(VM::class.java, owner, key, vmFactory, extras)
}

@Composable
inline fun <reified VM : ViewModel> injectedViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String? = null,
    crossinline viewModelInstanceCreator: () -> VM,
): VM {
    val vmFactory = remember(key) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelInstanceCreator() as T
            }
        }
    }
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else CreationExtras.Empty

    return viewModel(VM::class.java, viewModelStoreOwner, key, vmFactory, extras)
}
