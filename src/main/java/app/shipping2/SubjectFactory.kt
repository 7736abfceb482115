/*
 * Creates a new PublishSubject on every call, and the shared instance keeps no state.
 */
package app.shipping2

import rx.subjects.PublishSubject

class SubjectFactory : () -> PublishSubject<Any>{
	companion object {
		val instance = SubjectFactory()
	}

	override fun invoke(): PublishSubject<Any> {
		return PublishSubject.create<Any>()
	}
}
