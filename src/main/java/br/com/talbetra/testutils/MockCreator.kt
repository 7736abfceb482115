/*
 * Loads a classpath resource file as text for use as mock data.
 */
package br.com.talbetra.testutils

object MockCreator {

    fun getMockText(file: String): String {
        return MockCreator::class.java.classLoader!!.getResource(file).readText()
    }

}
