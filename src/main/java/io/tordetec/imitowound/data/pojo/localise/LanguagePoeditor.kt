/*
 * Maps each language to its lowercase code string, held in value.
 */
package io.tordetec.imitowound.data.pojo.localise

/*
* Languages for Poeditor
* */
enum class LanguagePoeditor(val value: String){
    EN("en"),
    DE("de"),
    FR("fr"),
    PT("pt"),
    ES("es"),
    UK("uk")
}
