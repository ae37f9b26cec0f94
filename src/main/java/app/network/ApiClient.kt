// Written from its callers: no file of the first commit holds app.network.ApiClient. ProviderDispatcher
// case 15 (a factory nothing in this tree creates) builds one over a new OkHttpClient; it holds that client.
package app.network

import okhttp3.OkHttpClient

class ApiClient(val client: OkHttpClient)
