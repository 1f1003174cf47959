/*
 * Client half of the validate servlet's protocol (org.zenravik.nbf.validate.ValidateServlet).
 * BeanTag fills ar[i] = [inputName, exp, value, message, inputName] and returns
 * RiverDoCheckArray(ar) from the form's onsubmit: the items are posted to /validate as
 * name, exp and value (each item Base64-encoded, items joined with commas); "ok" lets the form
 * submit, "error" and a name alerts that item's message and focuses its field.
 */
function RiverDoCheckArray(ar) {
	var names = [], exps = [], values = [];
	for (var i = 0; i < ar.length; i++) {
		names.push(btoa(encodeURIComponent(ar[i][0])));
		exps.push(btoa(encodeURIComponent(ar[i][1])));
		values.push(btoa(escape(ar[i][2])));
	}
	var xhr = new XMLHttpRequest();
	xhr.open("POST", "/validate", false);
	xhr.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
	xhr.send("name=" + encodeURIComponent(names.join(",")) + "&exp="
			+ encodeURIComponent(exps.join(",")) + "&value="
			+ encodeURIComponent(values.join(",")));
	var lines = xhr.responseText.split("\r\n");
	if (lines[0] == "ok")
		return true;
	if (lines[0] == "error") {
		for (var i = 0; i < ar.length; i++) {
			if (ar[i][0] == lines[1]) {
				alert(ar[i][3]);
				var input = document.getElementById(ar[i][4]) || document.getElementsByName(ar[i][4])[0];
				if (input)
					input.focus();
				break;
			}
		}
	}
	return false;
}
