/*
 * Marks a personalization edit screen as a BaseContract view, adding no members.
 */
package app.personalization

import talbetra.com.napps.core.BaseContract

interface PersonalizationEditContract : BaseContract.BaseView
