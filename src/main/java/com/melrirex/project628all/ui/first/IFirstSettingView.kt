/*
 * Callbacks that receive either the fetched country list or a bare failure signal.
 */
package com.melrirex.project628all.ui.first

import com.melrirex.project628all.bean.Country

interface IFirstSettingView {
    fun getCountryListSuccess(countryList: MutableList<Country>)

    fun getCountryListFailure()
}
