// setCompany and textModify, which PrivacyActivity calls once a page has loaded.
function fill(cls, name) {
    var els = document.getElementsByClassName(cls);
    for (var i = 0; i < els.length; i++) els[i].textContent = name;
}
function setCompany(name) { fill('company', name); }
function textModify(name) { fill('app', name); }
