/*
 * Exposes a course list and a loading flag as StateFlows for observers. getAllCourseList fills the
 * list from the home cache when that holds entries, and otherwise from a callback-based fetch,
 * applying the same cover and skin/replay filter either way. The loading flag becomes true only
 * through setLoading, and getAllCourseList only clears it.
 */
package com.sg.meldario.impl.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.meldario.impl.cache.HomeCacheUtils
import com.sg.meldario.impl.toplevel.getCourseListTopLevel
import com.sg.meldario.impl.toplevel.isShowSkinAndReplayTopLevel
import com.sg.beldelix.ToastUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CourseListViewModel : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Null means nothing has been loaded yet. A filter that drops every entry yields an empty
     * list, not null.
     */
    private val _courseList = MutableStateFlow<List<CourseItemBean>?>(null)
    val courseList: StateFlow<List<CourseItemBean>?> = _courseList.asStateFlow()

    fun getAllCourseList(classicId: Int) {
        viewModelScope.launch {
            // A non-empty cache wins outright, so classicId is used only when the cache is empty.
            val cacheList = HomeCacheUtils.getCourseCache(null)
            if (!cacheList.isNullOrEmpty()) {
                // Keep courses with a cover; in skin/replay mode also hide the course with this summary
                _courseList.value = cacheList.filter {
                    val isValid = !(isShowSkinAndReplayTopLevel() && it.summary == "如何使用趣聊功能")
                    !it.cover.isNullOrEmpty() && isValid
                }.toMutableList()
                _isLoading.value = false
            } else {
                getCourseListTopLevel(classicId) { list, msg ->
                    if (!list.isNullOrEmpty()) {
                        _courseList.value = list.filter {
                            val isValid = !(isShowSkinAndReplayTopLevel() && it.summary == "如何使用趣聊功能")
                            !it.cover.isNullOrEmpty() && isValid
                        }.toMutableList()
                    } else {
                        // On a null or empty result the list keeps its previous value and msg is
                        // toasted instead.
                        ToastUtils.toast(msg)
                    }
                    // Cleared on both outcomes, so a failed fetch still ends loading.
                    _isLoading.value = false
                }
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }
}
