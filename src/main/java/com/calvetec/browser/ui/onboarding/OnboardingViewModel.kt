/*
 * Holds observable onboarding state, a language list and a user result wrapped in Event and
 * Resource, next to the repository; the network helper is handed to BaseViewModel.
 */
package com.calvetec.browser.ui.onboarding

import androidx.lifecycle.MutableLiveData

import com.calvetec.browser.data.model.languages.Language
import com.calvetec.browser.data.model.auth.User

import app.onboarding.OnboardingRepository

import app.ui.Event
import app.ui.Resource

import base.BaseViewModel

import app.network.NetworkHelper

class OnboardingViewModel(networkHelper: NetworkHelper, val repository: OnboardingRepository) :
    BaseViewModel(networkHelper) {

    init {
        MutableLiveData<Any>()
    }

    val languages = MutableLiveData<List<Language>>()
    var userState = MutableLiveData<Event<Resource<User>>>()

}
