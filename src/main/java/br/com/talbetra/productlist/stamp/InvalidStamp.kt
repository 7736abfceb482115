/*
 * Singleton StampConfig variant with no fields, so every use shares one instance.
 */
package br.com.talbetra.productlist.stamp

object InvalidStamp : StampConfig()
