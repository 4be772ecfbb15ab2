package com.w.k.v.vm

import androidx.lifecycle.MutableLiveData
import app.viewstate.Resource
import com.zaltario.BaseViewModel
import com.w.k.m.Location

class SearchVM: BaseViewModel() {
    /**
     * Search and popular results are held separately so each list can be observed on its own.
     */
    val searchResults = MutableLiveData<Resource<List<Location>>>()
    val popularResults = MutableLiveData<Resource<List<Location>>>()
}
