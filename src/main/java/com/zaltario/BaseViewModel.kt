/*
 * Runs a suspend block in viewModelScope and reports its outcome into a LiveData of Resource,
 * leaving loading, result and error handling to ResourceLoader or TransformingResourceLoader. Both
 * methods first set a LOADING resource synchronously when showLoading is true, then launch the
 * loader.
 */
package com.zaltario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewstate.Resource
import app.viewstate.ResourceLoader
import app.viewstate.TransformingResourceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 协程加载方法：可先发出加载中状态，再在viewModelScope中执行block
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * block may return null; reportError and errorMessage pass through to the loader unchanged.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> T?,
        liveData: MutableLiveData<Resource<T>>,
        showLoading: Boolean = true,
        reportError: Boolean = true,
        errorMessage: String = ""
    ) {
        if (showLoading) {
            // 加载中
            liveData.value = Resource(Resource.Status.LOADING, null, "", true)
        }
        // ResourceLoader receives showLoading as hideWhenDone so it can end the loading state it
        // began.
        viewModelScope.launch {
            ResourceLoader(
                liveData,
                reportError,
                errorMessage,
                showLoading,
                block
            ).load()
        }
    }

    /**
     * Like launch, but block returns Any? and dataTransform is handed to
     * TransformingResourceLoader with it to produce T.
     */
    fun <T> launchWithTransform(
        block: suspend CoroutineScope.() -> Any?,
        liveData: MutableLiveData<Resource<T>>,
        dataTransform: (Any?) -> T?,
        showLoading: Boolean = true,
        reportError: Boolean = true,
        errorMessage: String = ""
    ) {
        if (showLoading) {
            // 加载中
            liveData.value = Resource(Resource.Status.LOADING, null, "", true)
        }
        viewModelScope.launch {
            // showLoading is passed in the same position as in launch, for ending the loading
            // state.
            TransformingResourceLoader(
                dataTransform,
                liveData,
                reportError,
                errorMessage,
                showLoading,
                block
            ).load()
        }
    }
}
