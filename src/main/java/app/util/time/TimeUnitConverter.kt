package app.util.time

object TimeUnitConverter {
    @JvmStatic
    fun convert(duration: Long, sourceUnit: UnitSpec, targetUnit: UnitSpec): Long {
        return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
    }
}
