package talbetra.com.napps.core

/**
 * interface para todo caso de uso
 */
interface UserCaseBase<out T> {

    /**
     * método pai que deve ser implementado em todos UserCase
     * deve ser invocado o método execute onde quer que se deseje chamar o código do usecase
     */
    fun execute(): T
}
