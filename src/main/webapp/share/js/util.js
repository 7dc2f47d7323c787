// 公用脚本

// 是否为空: true for an empty value or one of blanks only
function isSpace(str) {
    return str == null || /^\s*$/.test(str);
}

// 防止重复提交: disables the form's buttons; its fields stay enabled, so they are still sent
function DisableAll(theForm) {
    for (var i = 0; i < theForm.elements.length; i++) {
        var e = theForm.elements[i];
        if (e.type == "submit" || e.type == "reset" || e.type == "button")
            e.disabled = true;
    }
}
