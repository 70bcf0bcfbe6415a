package com.zenvetor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The faculty screen's search text, shared with both of its tabs.
 */
public class SearchViewModel extends ViewModel {

    private final MutableLiveData<String> query = new MutableLiveData<>();

    public LiveData<String> getQuery() {
        return query;
    }

    public void setQuery(String text) {
        query.setValue(text);
    }
}
