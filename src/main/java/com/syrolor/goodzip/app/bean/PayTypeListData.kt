/*
 * Describes one pay-type entry with prices, flags, labels and ids, plus a nested Act that defaults
 * to an empty Act.
 */
package com.syrolor.goodzip.app.bean

/**
 * Every field has a default, so a no-argument constructor exists; id alone is non-nullable.
 */
data class PayTypeListData(
  var activity: Act? = Act(),
  var checked: Boolean? = false,
  var finalPirce: Int? = 0,
  var id: String = "",
  var idx: Int? = 0,
  var itemName: String? = "",
  var label: String? = "",
  var oriPrice: Int? = 0,
  var osType: String? = "",
  var productId: String? = "",
  var projectId: String? = "",
  var recommend: Boolean? = false,
  var subScript: String? = ""
)
