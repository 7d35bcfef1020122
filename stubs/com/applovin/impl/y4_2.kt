// Stand-in for an obfuscated AppLovin internal (AppLovin is not served here): only the type.
package com.applovin.impl

class y4_2
