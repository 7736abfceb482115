package app.shipping2

/**
 * Each call builds a new subject; only the factory itself is shared.
 */
class SubjectFactory : () -> rs.a_2<Any>{
	companion object {
		val instance = SubjectFactory()
	}

	override fun invoke(): rs.a_2<Any> {
		return rs.a_2.n<Any>()
	}
}
