package app.ringtone

import ads.placement.EventParams
import app.remote.filter.FilterBuilder
import app.remote.operators.FilterOperator
import app.remote.request.RequestBuilder
import com.norletor.privarix.data.model.Category

class CategoryAction(private val category: Category, private val mode: Int) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        when(mode){
            0 -> {
                val builder = p0 as RequestBuilder
                val query = FilterBuilder(builder.config, builder.params)

                // Reserved ids stand for the trending, premium and live lists
                when (category.id) {
                    Long.MAX_VALUE -> query.filter("isTrending", FilterOperator.EQ, true)
                    9223372036854775806 -> query.filter("isPremium", FilterOperator.EQ, true)
                    9223372036854775805 -> query.filter("type", FilterOperator.EQ, "LIVE")
                    else -> query.filter("categoryId", FilterOperator.EQ, category.id)
                }
            }
            // A null name is logged as "categorySelect:empty" here.
            1 -> {
                val params = p0 as EventParams
                params.putString("custom_value_13", "categorySelect:" + (category.name ?: "empty"))
            }
            else -> {
                val params = p0 as EventParams
                // A null name is logged as "categorySelect:null", because string concatenation
                // turns it into "null".
                params.putString("custom_value_13", "categorySelect:" + category.name)
            }
        }
        return Unit
    }
}
