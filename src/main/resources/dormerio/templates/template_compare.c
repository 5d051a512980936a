<#import "ccp_common.ftl" as ccp>
<@ccp.fileHeader file=apiName + ".c" use="an output compare / PWM"/>

#include <xc.h>
#include "${apiName}.h"

<@ccp.functions/>
<#if settings.width16 == "true">

void ${prefix}${apiName}_SingleCompare16ValueSet(uint16_t value)
{
    CCP${instance}RA = value;
}

void ${prefix}${apiName}_DualCompareValueSet(uint16_t priVal, uint16_t secVal)
{
    CCP${instance}RA = priVal;
    CCP${instance}RB = secVal;
}
</#if>
<#if settings.width32 == "true">

void ${prefix}${apiName}_SingleCompare32ValueSet(uint32_t value)
{
    CCP${instance}RA = (uint16_t) value;
    CCP${instance}RB = (uint16_t) (value >> 16);
}
</#if>
